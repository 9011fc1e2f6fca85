/*
 * prepareList must run before requestData, because the answer notifies the adapter that
 * prepareList sets.
 */
package com.elronix.shoppingguide.page.index.ddq.presenter;

/** What a round's goods list asks of its presenter. requestData's code: 70004 first load, 70001 pull. */
public interface IndexDdqNewListContract {

    void prepareList();

    void requestData(int code);

    void updateFirstVisiblePosition(int position);
}
