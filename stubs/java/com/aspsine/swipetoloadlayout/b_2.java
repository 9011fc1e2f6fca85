// Stand-in for SwipeToLoadLayout's load-more listener, under the name the app's files give it.
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}
