/*
 * Wraps retcode, errcode, message and a ScoreBean payload in public fields, all Serializable.
 */
package com.zenmeno.instago.net.result;

import java.io.Serializable;

public class ScoreParamsBean implements Serializable {

    public String retcode;
    public String errcode;
    public String message;
    public ScoreBean data;



    /**
     * Non-static, so each ScoreBean needs an enclosing ScoreParamsBean instance.
     */
    public  class ScoreBean implements Serializable {

        public String userCenterId;
        public String accessToken;
        public String accountAddress;
        public String S;
        public String MAU;

    }
}
