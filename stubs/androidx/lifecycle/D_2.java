// Stand-in for the app's obfuscated MutableLiveData.
package androidx.lifecycle;

public class D_2 extends B_2 {
}
