package com.firebase.jobdispatcher;

/**
 * Stand-in for Firebase JobDispatcher's job parameters, which no registry serves.
 */
public interface JobParameters {
}
