package br.com.eldaro.massageador.repository;

import br.com.eldaro.massageador.repository.firebase.FirebaseModule;

/**
 * Gathers the data modules for the app graph; for now that is the Firebase wrappers alone.
 */
@dagger.Module(includes = {FirebaseModule.class})
public class DataManagerModule {
}
