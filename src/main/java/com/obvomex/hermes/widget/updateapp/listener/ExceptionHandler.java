package com.obvomex.hermes.widget.updateapp.listener;

/**
 * Receives the exceptions of the update check and download.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
