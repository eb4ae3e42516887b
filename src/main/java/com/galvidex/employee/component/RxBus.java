/*
 * A process-wide event bus. Events from send are wrapped with their int code and optional payload
 * and pushed into one shared processor. Subscribers get them in one of two ways: filtered by class
 * through toFlowable or toDefaultFlowable, or as code and payload on the Android main thread
 * through subscribe. Events are only delivered to subscriptions that exist when the event is sent.
 * Callers keep each returned Disposable and hand it to release when done.
 */
package com.galvidex.employee.component;

import com.galvidex.employee.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RxBus {

    private static class RxBusHolder {
        /**
         * The holder class is initialised only on the first call to get(), and the JVM makes that
         * initialisation thread-safe, so exactly one bus exists.
         */
        private static final RxBus sInstance = new RxBus();
    }

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized lets send be called from several threads at once. A PublishProcessor keeps
        // no history, so earlier events are not replayed.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus get() {
        return RxBusHolder.sInstance;
    }

    /**
     * 发送事件
     *
     * @param code 事件code
     */
    public void send(int code) {
        // The payload is null, so listeners must handle a null object for code-only events.
        send(code, null);
    }

    /**
     * 发送事件
     *
     * @param code   事件code
     * @param object 事件参数
     */
    public void send(int code, Object object) {
        bus.onNext(new EventType(code, object));
    }

    /**
     * 返回指定类型的Flowable实例
     */
    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        // ofType keeps only items that are instances of tClass and casts them. Items from send are
        // always EventType instances.
        return bus.ofType(tClass);
    }

    /**
     * 返回经RxUtil线程调度处理后的订阅实例
     */
    public <T> Disposable toDefaultFlowable(Class<T> tClass, Consumer<T> next) {
        // The subscription starts immediately. The Disposable is the only handle for stopping it.
        return bus.ofType(tClass)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(next);
    }

    /**
     * 提供订阅方式，并在主线程中执行回调
     */
    public Disposable subscribe(@NonNull OnEventListener listener) {
        return toFlowable(EventType.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventType>() {
                    @Override
                    public void accept(EventType eventType)
                            throws Exception {
                        // observeOn switches delivery to the main thread, so this callback can
                        // touch UI state.
                        listener.onEventAccept(eventType.code,
                                eventType.object);
                    }
                });
    }

    public interface OnEventListener {
        void onEventAccept(int code, Object object);
    }

    public void release(Disposable disposable) {
        // The null and isDisposed checks make release a no-op when called twice or with null.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static class EventType {
        private int code;
        private Object object;

        EventType(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }

    /**
     * Retention SOURCE leaves the annotation out of class files, but the constants inside are
     * still usable. Values are grouped by feature, not numeric order. Listeners switch on the int,
     * so two names sharing a value could not be told apart.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface Code {
        int USER_LOGIN_SUCCESS_WITH_USERINDEXBEAN = 1;//登录成功//
        int USER_LOGIN_OUT = 2;//退出登录//
        int MINUTE_HEART_BREAK = 3;//分钟心跳//
        int HEART_BREAK = 4;//每秒心跳//

        //注册//
        int REGISTER_NEXT_STEP = 5;//注册下一步//
        int REGISTER_PREV_STEP = 6;//注册上一步//
        int REGISTER_CLICK_UPLOAD_SFZRLM = 20;//点击上传身份证人脸//
        int REGISTER_CLICK_UPLOAD_SFZGHM = 21;//点击上传身份证国徽//
        int REGISTER_CLICK_UPLOAD_BRZSTX = 22;//点击上传本人正装头像//
        int REGISTER_CLICK_UPLOAD_JSZ = 23;//点击上传驾驶证//
        int REGISTER_CLICK_UPLOAD_CYZGZ = 24;//点击上传从业资格证//
        int REGISTER_CLICK_UPLOAD_CYZGZNJ = 25;//点击上传从业资格证年检//
        int REGISTER_CLICK_UPLOAD_XSZ = 26;//点击上传行驶证//
        int REGISTER_CLICK_UPLOAD_DLYSZ = 27;//点击上传道路运输证//
        int REGISTER_CLICK_UPLOAD_CLCTZ = 28;//点击上传车厢照片//

        int ONLINE_STATUS_OFFLINE_ERROR = 30;//切换在线状态时，不在线则踢下线//

        //运货//
        int SWITCH_LAST_WAYBILL_STATUS = 7;//用于首页或者运货详情页切换visibility状态使用//
        int SUCCESS_WAYBILL_ARRIVE = 8;//成功到达//

        int SUCCESS_ABNORMAL_UPLOAD = 9;//异常件录入成功//


        int USER_AUDIT_STATUS_NO_PASS = 10;//用户审核未通过//

        int SUCCESS_REGISTER_UPLOAD_IMAGE = 19;//注册上传图片成功//
    }
}
