// Stand-in for the Firebase Realtime Database client: marks a model class whose unknown stored
// fields are ignored when a snapshot is mapped onto it (the stand-in's mapping always ignores them).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
