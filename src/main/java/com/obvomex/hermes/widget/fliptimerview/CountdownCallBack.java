package com.obvomex.hermes.widget.fliptimerview;

/**
 * Events of a CountDownClock: the last seconds have begun, and the time is up.
 */
public interface CountdownCallBack {
    void countdownAboutToFinish();

    void countdownFinished();
}
