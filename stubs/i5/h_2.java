// Stand-in for the Firebase core plug-in's pigeon initialize response value.
package i5;

public final class h_2 {
}
