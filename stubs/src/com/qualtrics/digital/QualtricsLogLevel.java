/* Stand-in for the Qualtrics SDK's log levels (see Qualtrics). */
package com.qualtrics.digital;

public enum QualtricsLogLevel { NONE, INFO }
