// Stand-in for Play services' GmsRpc: a(response) turns the raw register response task into the token task.
package P2;

import webview.pigeon.PigeonCallbackHandler;

public final class s_2 {
    private s_2() {
    }

    public static p_2 a(p_2 response) {
        return response.e(new PigeonCallbackHandler(response, 8));
    }
}
