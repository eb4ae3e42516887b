/*
 * Submits the completed driver registration. onSubmit first saves the RegisterDriverVO as a string
 * under the preference key the earlier steps use. It then converts the object to a field map and
 * moves each of the nine *FileName entries to a matching *FileUrl key. Finally it posts the map
 * through DataManager.sendDriverAdd, and the view hears of success only when that request
 * completes.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.http.GsonUtil;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.vo.RegisterDriverVO;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.login.contract.DriverRegisterStep3Contract;
import com.galvidex.employee.util.ObjectUtil;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DriverRegisterStep3Presenter extends RxPresenter<DriverRegisterStep3Contract.View> implements DriverRegisterStep3Contract.Presenter {

    private DataManager mDataManager;

    @Inject
    DriverRegisterStep3Presenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void onSubmit(RegisterDriverVO registerDriverVO) {
        PreferenceUtils.put("file_user_info", "user_driver_register_info", GsonUtil.toString(registerDriverVO));

        // Starts as an empty map so the code below still has a map if the conversion throws; the
        // exception is ignored, and the request then carries only the nine *FileUrl keys, each
        // mapped to null.
        Map<String, Object> map = new HashMap<>();
        try {
            map = ObjectUtil.objectToMap(registerDriverVO);
        } catch (Exception e) {
        }
        // the request sends the file names under the *FileUrl keys
        map.put("identityPersonFileUrl", map.get("identityPersonFileName"));
        map.put("identityNationFileUrl", map.get("identityNationFileName"));
        map.put("driverFileUrl", map.get("driverFileName"));
        map.put("driverLicenseFileUrl", map.get("driverLicenseFileName"));
        map.put("qualificationFileUrl", map.get("qualificationFileName"));
        map.put("qualificationYearFileUrl", map.get("qualificationYearFileName"));
        map.put("drivingLicenseFileUrl", map.get("drivingLicenseFileName"));
        map.put("roadFileUrl", map.get("roadFileName"));
        map.put("carFileUrl", map.get("carFileName"));

        // Removing the original keys leaves only the *FileUrl names in the outgoing map.
        map.remove("identityPersonFileName");
        map.remove("identityNationFileName");
        map.remove("driverFileName");
        map.remove("driverLicenseFileName");
        map.remove("qualificationFileName");
        map.remove("qualificationYearFileName");
        map.remove("drivingLicenseFileName");
        map.remove("roadFileName");
        map.remove("carFileName");
        post(mDataManager.sendDriverAdd(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                // The response type is Void, so success is signalled in onComplete, not onNext.
                super.onComplete();
                mView.successSubmit();
            }
        });
    }
}
