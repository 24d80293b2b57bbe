/*
 * Pairs the evaluation screen with its presenter: the presenter loads star labels and submits a
 * rating, and the view receives labels, submit success, errors or a forced logout.
 */
package com.zenmeno.instago.order;

import com.zenmeno.instago.net.result.EvaluateLabelResponse;

public interface EvaluateContract {

    interface Presenter {
        void initLabels();

        void commitEvalate(String orderNo,String starUuid,String starCode, String content);
    }

    interface View {
        void requestError(String errorCode, String errorMessage);

        void commitEvalateSuccess();

        void initLabels(EvaluateLabelResponse data);
        void loginOut();
    }

}
