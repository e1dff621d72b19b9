/*
 * An empty interface: it declares no methods or constants.
 */
package br.com.eldaro.massageador.repository.network;

public interface NetworkApi {
}
