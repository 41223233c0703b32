// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxError): the error type of the
// failure callbacks. The stand-in ads never fail, so none is ever made.
package com.applovin.mediation;

public interface MaxError {
}
