/*
 * Holds the Context given at construction in a final field and exposes nothing else.
 */
package br.com.eldaro.massageador.repository.network;

import android.content.Context;
import android.support.annotation.NonNull;

public class NetworkApiProvider {

    @NonNull
    private final Context context;

    public NetworkApiProvider(@NonNull Context context) {
        this.context = context;
    }

}
