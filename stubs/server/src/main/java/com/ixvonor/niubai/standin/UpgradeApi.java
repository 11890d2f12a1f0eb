/* Part of the stand-in backend (see StandInServer): Upgrade — the newest app version (seed "version"; code 1 = the app's own). */
package com.ixvonor.niubai.standin;

import com.ixvonor.niubai.standin.StandInServer.Req;

public class UpgradeApi extends Api {

    public Object upgrade(Req r) {
        return pick(db.conf.getJSONObject("version"), "code,name,message,uri");
    }
}
