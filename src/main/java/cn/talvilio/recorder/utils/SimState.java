/*
 * Reports whether a usable SIM is present: true only when the SIM state is READY and both the
 * network operator code and name are non-empty.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimState {

    private boolean simState;

    public boolean isSimState() {
        return simState;
    }

    public void setSimState(boolean simState) {
        this.simState = simState;
    }

    public static SimState getCurrentSimState(Context context) {
        SimState simState = new SimState();


        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager.getSimState() == TelephonyManager.SIM_STATE_READY) {

            // A READY SIM with an empty operator code or an empty operator name still gives false.
            if (telManager.getNetworkOperator().equals("") || telManager.getNetworkOperatorName().equals("")) {
                simState.setSimState(false);
            } else {

                simState.setSimState(true);
            }
        } else if (telManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            //未检测到sim卡
            simState.setSimState(false);

        } else {
            // Every other SIM state, such as PIN-locked or unknown, also gives false.
            simState.setSimState(false);

        }
        return simState;
    }
}
