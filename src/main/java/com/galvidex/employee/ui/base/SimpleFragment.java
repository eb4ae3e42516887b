package com.galvidex.employee.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvidex.employee.component.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * Fragment base without a presenter: the view is inflated from getLayoutId and bound in
 * onCreateView; onViewCreated subscribes to RxBus (events arrive on the main thread in
 * onEventAccept) and runs initUI, then initEventAndData, once per view. Subclasses need a public
 * no-argument constructor, since MainActivity creates its tabs by reflection.
 */
public abstract class SimpleFragment extends Fragment implements RxBus.OnEventListener {

    private Unbinder mUnBinder;
    private Disposable mRxBusDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The bindings last until onDestroyView unbinds them.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view gets its own subscription, released in onDestroyView, so a recreated view does
        // not receive events twice.
        mRxBusDisposable = RxBus.get().subscribe(this);
        initUI();
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        // The subscription is released before unbinding, so no event reaches a subclass whose
        // bound views are gone.
        RxBus.get().release(mRxBusDisposable);
        mUnBinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected void initUI() {
    }

    protected abstract void initEventAndData();

    /**
     * Every RxBus event reaches every fragment with a view; subclasses call super and pick their
     * codes.
     */
    @Override
    public void onEventAccept(int code, Object data) {
    }

    /**
     * Closes the host activity.
     */
    protected void finishUI() {
        // getActivity() returns null once the fragment is detached, so call this only while it is
        // attached.
        getActivity().finish();
    }
}
