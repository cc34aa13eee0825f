/*
 * Only the tag is offered here; the library's JobParameters also gives extras, trigger and
 * constraints.
 */
package com.firebase.jobdispatcher;

/**
 * Stand-in for firebase-jobdispatcher's JobParameters (com.firebase:firebase-jobdispatcher, which no
 * registry serves): the job a JobService is asked to run, named by its tag.
 */
public interface JobParameters {
    String getTag();
}
