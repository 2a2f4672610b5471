package app.codec2;

public abstract class FlagHandler {
  /** Called with the state of flag a. */
  public abstract void onFlagA(boolean status);

  /** Called with the state of flag b. */
  public abstract void onFlagB(boolean status);
}
