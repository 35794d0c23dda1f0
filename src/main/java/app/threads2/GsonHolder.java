package app.threads2;

import com.google.gson.Gson;

import sh.k;

public final class GsonHolder {

  /**
   * getGson and getPrettyGson read these holders, and each Gson comes from the initializer passed
   * in.
   */
  public static final k GSON = new k<>(DefaultGsonInitializer.INSTANCE);

  public static final k PRETTY_GSON = new k<>(PrettyGsonInitializer.INSTANCE);


  static {
    new k<>(ExposeGsonInitializer.INSTANCE);
    new k<>(PrettyExposeGsonInitializer.INSTANCE);
  }


  public static Gson getGson() {
    return (Gson) GSON.getValue();
  }

  public static Gson getPrettyGson() {
    return (Gson) PRETTY_GSON.getValue();
  }

}
