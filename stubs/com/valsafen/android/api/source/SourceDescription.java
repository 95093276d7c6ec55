// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
package com.valsafen.android.api.source;

import java.util.Arrays;
import java.util.List;

public class SourceDescription {
  private final List<TypedSource> sources;

  private SourceDescription(List<TypedSource> sources) {
    this.sources = sources;
  }

  public List<TypedSource> getSources() {
    return sources;
  }

  public static class Builder {
    private final List<TypedSource> sources;

    private Builder(TypedSource... sources) {
      this.sources = Arrays.asList(sources);
    }

    public static Builder sourceDescription(TypedSource... sources) {
      return new Builder(sources);
    }

    public SourceDescription build() {
      return new SourceDescription(sources);
    }
  }
}
