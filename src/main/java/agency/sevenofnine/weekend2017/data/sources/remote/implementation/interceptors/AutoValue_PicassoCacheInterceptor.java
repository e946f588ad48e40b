/*
 * Stores the time and unit for PicassoCacheInterceptor and compares and hashes instances by those
 * two values. Its Builder checks that both are set before constructing one.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.interceptors;

import java.util.concurrent.TimeUnit;

 final class AutoValue_PicassoCacheInterceptor extends PicassoCacheInterceptor {

  private final int time;
  private final TimeUnit timeUnit;

  private AutoValue_PicassoCacheInterceptor(
      int time,
      TimeUnit timeUnit) {
    this.time = time;
    this.timeUnit = timeUnit;
  }

  @Override
  public int time() {
    return time;
  }

  @Override
  public TimeUnit timeUnit() {
    return timeUnit;
  }

  @Override
  public String toString() {
    return "PicassoCacheInterceptor{"
         + "time=" + time + ", "
         + "timeUnit=" + timeUnit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PicassoCacheInterceptor) {
      PicassoCacheInterceptor that = (PicassoCacheInterceptor) o;
      // Compares against any PicassoCacheInterceptor through its accessors, so another subclass
      // instance holding the same values also counts as equal.
      return (this.time == that.time())
           && (this.timeUnit.equals(that.timeUnit()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in with multiply-then-XOR. For time 5 the first steps give 1 * 1000003 =
    // 1000003, then 1000003 ^ 5 = 1000006. Later products wrap around on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= time;
    h$ *= 1000003;
    h$ ^= timeUnit.hashCode();
    return h$;
  }

  static final class Builder extends PicassoCacheInterceptor.Builder {
    /**
     * Boxed so that null means time() was never called, while 0 stays a valid setting.
     */
    private Integer time;
    private TimeUnit timeUnit;
    Builder() {
    }
    @Override
    public PicassoCacheInterceptor.Builder time(int time) {
      this.time = time;
      return this;
    }
    @Override
    public PicassoCacheInterceptor.Builder timeUnit(TimeUnit timeUnit) {
      if (timeUnit == null) {
        throw new NullPointerException("Null timeUnit");
      }
      this.timeUnit = timeUnit;
      return this;
    }
    @Override
    public PicassoCacheInterceptor build() {
      // Collects every unset property before failing. A builder with neither property set throws
      // "Missing required properties: time timeUnit".
      String missing = "";
      if (time == null) {
        missing += " time";
      }
      if (timeUnit == null) {
        missing += " timeUnit";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PicassoCacheInterceptor(
          time,
          timeUnit);
    }
  }

}
