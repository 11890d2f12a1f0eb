/* Part of the stand-in backend (see StandInServer): OpenPage — the splash picture. */
package com.ixvonor.niubai.standin;

import com.ixvonor.niubai.standin.StandInServer.Req;

public class OpenPageApi extends Api {

    public Object getPic(Req r) {
        return obj("picture", db.conf.getString("open_pic"));
    }
}
