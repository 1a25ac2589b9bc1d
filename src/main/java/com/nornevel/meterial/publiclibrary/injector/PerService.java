/*
 * Runtime-retained Dagger scope annotation, declared the same way as PerActivity, named for
 * service lifetime.
 */
package com.nornevel.meterial.publiclibrary.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
