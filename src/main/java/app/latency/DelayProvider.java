/*
 * Exposes one long delay value through a single getter.
 */
package app.latency;

public interface DelayProvider
{
    long getDelay();
}
