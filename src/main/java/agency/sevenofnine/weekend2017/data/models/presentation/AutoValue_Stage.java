/*
 * An immutable Stage value that is created only through the nested Builder. The Builder stores
 * each property as it is set and rejects a null name at once. build() refuses to create an
 * instance until all five properties are present. The resulting object only stores and returns its
 * fields. equals and hashCode cover every field, so two stages built from the same values act as
 * one key in sets and maps.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

final class AutoValue_Stage extends Stage {

  private final long id;
  private final String nameEN;
  private final String nameHR;
  private final int number;
  private final int order;

  /**
   * Private, so the only way to reach it is Builder.build(), which has already checked for absent
   * properties; both name fields are therefore never null here.
   */
  private AutoValue_Stage(
      long id,
      String nameEN,
      String nameHR,
      int number,
      int order) {
    this.id = id;
    this.nameEN = nameEN;
    this.nameHR = nameHR;
    this.number = number;
    this.order = order;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String nameEN() {
    return nameEN;
  }

  @Override
  public String nameHR() {
    return nameHR;
  }

  @Override
  public int number() {
    return number;
  }

  @Override
  public int order() {
    return order;
  }

  @Override
  public String toString() {
    return "Stage{"
        + "id=" + id + ", "
        + "nameEN=" + nameEN + ", "
        + "nameHR=" + nameHR + ", "
        + "number=" + number + ", "
        + "order=" + order
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Stage subtype and reads the other side through its accessors, not its fields.
    if (o instanceof Stage) {
      Stage that = (Stage) o;
      // The names are compared with plain equals, with no null guard, because construction
      // guarantees they are non-null.
      return (this.id == that.id())
          && (this.nameEN.equals(that.nameEN()))
          && (this.nameHR.equals(that.nameHR()))
          && (this.number == that.number())
          && (this.order == that.order());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, so reordering these steps changes every hash value.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for id = 2^32 +
    // 5 this gives 1 ^ (2^32 + 5) = 2^32 + 4, which casts to 4.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= nameEN.hashCode();
    h *= 1000003;
    h ^= nameHR.hashCode();
    h *= 1000003;
    h ^= number;
    h *= 1000003;
    h ^= order;
    return h;
  }

  /**
   * The fields are boxed so that null can mean "not set yet"; a primitive 0 could not be told
   * apart from a value that was never set.
   */
  static final class Builder extends Stage.Builder {
    private Long id;
    private String nameEN;
    private String nameHR;
    private Integer number;
    private Integer order;
    Builder() {
    }
    @Override
    public Stage.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Stage.Builder nameEN(String nameEN) {
      if (nameEN == null) {
        throw new NullPointerException("Null nameEN");
      }
      this.nameEN = nameEN;
      return this;
    }
    @Override
    public Stage.Builder nameHR(String nameHR) {
      if (nameHR == null) {
        throw new NullPointerException("Null nameHR");
      }
      this.nameHR = nameHR;
      return this;
    }
    @Override
    public Stage.Builder number(int number) {
      this.number = number;
      return this;
    }
    @Override
    public Stage.Builder order(int order) {
      this.order = order;
      return this;
    }
    @Override
    public Stage build() {
      // Collects the name of every unset property. For example, if only id and nameEN were set,
      // the message ends " nameHR number order".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (nameEN == null) {
        missing += " nameEN";
      }
      if (nameHR == null) {
        missing += " nameHR";
      }
      if (number == null) {
        missing += " number";
      }
      if (order == null) {
        missing += " order";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed builder fields are unboxed here, which is safe only because the checks above
      // ruled out null.
      return new AutoValue_Stage(
          id,
          nameEN,
          nameHR,
          number,
          order);
    }
  }

}
