package com.prinevia.masterapp.server;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The app's server, as Retrofit calls it.
 */
public interface ApiInterface {
    @GET("getDailyTask")
    Call<GetDailyTaskResponse> getDailyTask();
}
