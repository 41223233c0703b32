// Stand-in for AgentWeb's DefaultWebClient: only its OpenOtherPageWays setting, how a link that
// another app must open is handled (ASK: the user is asked first).
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        ASK
    }
}
