/*
 * Names the activity-binding module that AppComponent lists among its modules.
 */
package br.com.eldaro.massageador.injection.app;

abstract class ActivityBuilder {
}
