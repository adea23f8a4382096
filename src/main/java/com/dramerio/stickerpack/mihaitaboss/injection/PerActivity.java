/*
 * Runtime-retained Dagger scope annotation; scoped bindings get one instance per component
 * carrying it.
 */
package com.dramerio.stickerpack.mihaitaboss.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
