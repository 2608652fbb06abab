/*
 * Holds ten option values taken from a Builder, in final fields that are set once by the
 * constructor.
 */
package app.encoding;

import options.Builder;

public final class ProtoOptions {

  public final String displayName;
  public final String description;
  public final String url;
  public final String category;
  public final ReadOnlyList<String> tags;
  public final String label;
  public final Boolean enabled;
  public final Boolean visible;
  public final Boolean required;
  public final Integer priority;

  public ProtoOptions(Builder builder) {
    displayName = builder.displayName;
    description = builder.description;
    url = builder.url;
    category = builder.category;
    // The cast checks only that tags is a ReadOnlyList, because the String element type is erased
    // at runtime.
    tags = (ReadOnlyList<String>) builder.tags;
    label = builder.label;
    // A null from the builder passes these boxed casts unchanged, while a value of another type
    // throws ClassCastException.
    enabled = (Boolean) builder.enabled;
    visible = (Boolean) builder.visible;
    required = (Boolean) builder.required;
    priority = (Integer) builder.priority;
  }
}
