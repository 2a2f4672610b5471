// Stand-in for an obfuscated Flutter engine callback interface of io.flutter.view; it declares no members.
package io.flutter.view;

public interface v_2 {
}
