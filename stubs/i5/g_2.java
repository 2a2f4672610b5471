// Stand-in for the Firebase core plug-in's pigeon options value.
package i5;

public final class g_2 {
}
