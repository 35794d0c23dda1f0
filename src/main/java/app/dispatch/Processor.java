/*
 * Declares a stage that exposes its steps and applies a list of them to metadata.
 */
package app.dispatch;

import java.util.List;

import app.metadata.Metadata2;

public interface Processor {
    List getSteps();

    void apply(List list, Metadata2 metadata);
}
