// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
package com.valsafen.android.api.source;

public class TypedSource {
  private final String src;

  private TypedSource(String src) {
    this.src = src;
  }

  public String getSrc() {
    return src;
  }

  public static class Builder {
    private final String src;

    private Builder(String src) {
      this.src = src;
    }

    public static Builder typedSource(String src) {
      return new Builder(src);
    }

    public TypedSource build() {
      return new TypedSource(src);
    }
  }
}
