/*
 * Turns each ApiService endpoint into a fire-and-forget call that reports to an ApiCallback. Every
 * public method follows the same path: fetch the current service from ApiClient.factory, run the
 * request on the io scheduler and deliver the result on the Android main thread. Each subscribes
 * with a pair of small Consumer classes that forward the value to onSuccess or the Throwable to
 * onError. The resulting Disposable goes into the caller's CompositeDisposable, and clearing or
 * disposing that container cancels pending work; when the container is null, no request is made
 * and the callback is never called. The repository keeps no state of its own and is used through
 * the single instance field.
 */
package com.zenvotro.moviestv.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.model.ImagesResponse;
import com.zenvotro.moviestv.model.MovieListResponse;
import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.model.ProfileImagesResponse;

public final class ApiRepository {

    /**
     * Created in the static initializer; the private constructor keeps it the only instance.
     */
    public static final ApiRepository instance;

    static {
        instance = new ApiRepository();
    }

    private ApiRepository() {
    }

    /**
     * Requests person/{peopleId} and hands the Credits body to callback.onSuccess on the main
     * thread. If the container was already disposed, RxJava disposes the new subscription at once,
     * so neither callback method runs.
     */
    public final void getPerson(CompositeDisposable compositeDisposable, long peopleId,
            ApiCallback<Credits, Throwable> callback) {
        if (compositeDisposable != null) {
            // The service is fetched at call time rather than cached, so a replacement set through
            // ApiClient.setService applies here. Retrofit's Observable emits one body and
            // completes, so at most one of the two consumers runs per call.
            compositeDisposable.add(ApiClient.factory.getService()
                    .getPerson(peopleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetPersonSuccess(callback), new GetPersonError(callback)));
        }
    }

    /**
     * Success side of getPerson's subscription. The callback field has the raw ApiCallback type,
     * so the generic type is checked only at the getPerson parameter.
     */
    final class GetPersonSuccess implements Consumer<Credits> {

        final ApiCallback callback;

        GetPersonSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Credits response) {
            // A null callback is allowed; the result is then dropped.
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Error side of getPerson. Because an error consumer is supplied, a failed request reaches
     * onError instead of RxJava's global error handler. A failed request here is a network
     * failure, or an HttpException for a non-2xx reply from the Retrofit adapter.
     */
    final class GetPersonError implements Consumer<Throwable> {

        final ApiCallback callback;

        GetPersonError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            // With a null callback the error is consumed silently, yet RxJava still counts it as
            // handled.
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * Requests person/{peopleType} with the page as a query parameter: peopleType "popular" and
     * page 2 give person/popular?page=2, plus the api_key added by the client.
     */
    public final void getPersonList(CompositeDisposable compositeDisposable, String peopleType, int page,
            ApiCallback<PeopleResponse, Throwable> callback) {
        // The null check runs before the compositeDisposable check; it sees peopleType even when no
        // request follows.
        Intrinsics.checkParameterIsNotNull(peopleType, "peopleType");
        // With a null container nothing is sent and callback is never invoked.
        if (compositeDisposable != null) {
            compositeDisposable.add(ApiClient.factory.getService()
                    .getPersonList(peopleType, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetPersonListSuccess(callback), new GetPersonListError(callback)));
        }
    }

    /**
     * Forwards the PeopleResponse page to onSuccess; a null callback drops it.
     */
    final class GetPersonListSuccess implements Consumer<PeopleResponse> {

        final ApiCallback callback;

        GetPersonListSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(PeopleResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Routes getPersonList failures to onError so RxJava treats them as handled.
     */
    final class GetPersonListError implements Consumer<Throwable> {

        final ApiCallback callback;

        GetPersonListError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * Sends the text as the query parameter of search/person; Retrofit URL-encodes it, so "tom
     * hanks" goes out with its space encoded.
     */
    public final void searchPeople(CompositeDisposable compositeDisposable, String query,
            ApiCallback<PeopleResponse, Throwable> callback) {
        // The query is checked for null before the check on compositeDisposable. Empty strings
        // are not filtered here.
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Same rule for a null container: no request and no callback.
        if (compositeDisposable != null) {
            compositeDisposable.add(ApiClient.factory.getService()
                    .searchPeople(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchPeopleSuccess(callback), new SearchPeopleError(callback)));
        }
    }

    /**
     * Delivers the same PeopleResponse type as getPersonList, so callers cannot tell a search page
     * from a list page by its type.
     */
    final class SearchPeopleSuccess implements Consumer<PeopleResponse> {

        final ApiCallback callback;

        SearchPeopleSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(PeopleResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Error path for searchPeople, forwarding the Throwable unchanged.
     */
    final class SearchPeopleError implements Consumer<Throwable> {

        final ApiCallback callback;

        SearchPeopleError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * The long id is not null-checked, and zero or negative ids are sent unchanged.
     */
    public final void getPersonImages(CompositeDisposable compositeDisposable, long peopleId,
            ApiCallback<ProfileImagesResponse, Throwable> callback) {
        // Requests person/{peopleId}/images; Retrofit writes the long id into the path as its
        // decimal text.
        if (compositeDisposable != null) {
            compositeDisposable.add(ApiClient.factory.getService()
                    .getPersonImages(peopleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetPersonImagesSuccess(callback), new GetPersonImagesError(callback)));
        }
    }

    /**
     * Delivers a ProfileImagesResponse, a different type from the ImagesResponse used for movie
     * images.
     */
    final class GetPersonImagesSuccess implements Consumer<ProfileImagesResponse> {

        final ApiCallback callback;

        GetPersonImagesSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(ProfileImagesResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Error forwarding for getPersonImages.
     */
    final class GetPersonImagesError implements Consumer<Throwable> {

        final ApiCallback callback;

        GetPersonImagesError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    public final void getMovieList(CompositeDisposable compositeDisposable, String movieType, int page,
            ApiCallback<MovieResponse, Throwable> callback) {
        // movieType is null-checked first. Any string reaches the movie/<value> path, including
        // one that would also match getMovie's template.
        Intrinsics.checkParameterIsNotNull(movieType, "movieType");
        // Example: movieType "top_rated" and page 1 produce movie/top_rated?page=1, and the parsed
        // body is a MovieResponse.
        if (compositeDisposable != null) {
            compositeDisposable.add(ApiClient.factory.getService()
                    .getMovieList(movieType, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetMovieListSuccess(callback), new GetMovieListError(callback)));
        }
    }

    /**
     * Forwards the MovieResponse page to onSuccess on the main thread.
     */
    final class GetMovieListSuccess implements Consumer<MovieResponse> {

        final ApiCallback callback;

        GetMovieListSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(MovieResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Error forwarding for getMovieList.
     */
    final class GetMovieListError implements Consumer<Throwable> {

        final ApiCallback callback;

        GetMovieListError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * Searches search/movie with the encoded query; results arrive as MovieResponse, the same type
     * getMovieList delivers.
     */
    public final void searchMovies(CompositeDisposable compositeDisposable, String query,
            ApiCallback<MovieResponse, Throwable> callback) {
        // As in searchPeople, the null check runs even when compositeDisposable is null.
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Skipped entirely when no container is given.
        if (compositeDisposable != null) {
            compositeDisposable.add(ApiClient.factory.getService()
                    .searchMovies(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchMoviesSuccess(callback), new SearchMoviesError(callback)));
        }
    }

    /**
     * Success consumer for searchMovies; a null callback drops the page.
     */
    final class SearchMoviesSuccess implements Consumer<MovieResponse> {

        final ApiCallback callback;

        SearchMoviesSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(MovieResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Error consumer for searchMovies; a null callback drops the error.
     */
    final class SearchMoviesError implements Consumer<Throwable> {

        final ApiCallback callback;

        SearchMoviesError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * Requests movie/{movieId}/images and delivers an ImagesResponse through the pair of consumers
     * below.
     */
    public final void getMovieImages(CompositeDisposable compositeDisposable, long movieId,
            ApiCallback<ImagesResponse, Throwable> callback) {
        if (compositeDisposable != null) {
            compositeDisposable.add(ApiClient.factory.getService()
                    .getMovieImages(movieId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetMovieImagesSuccess(callback), new GetMovieImagesError(callback)));
        }
    }

    /**
     * Forwards the movie images body to onSuccess.
     */
    final class GetMovieImagesSuccess implements Consumer<ImagesResponse> {

        final ApiCallback callback;

        GetMovieImagesSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(ImagesResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Error forwarding for getMovieImages.
     */
    final class GetMovieImagesError implements Consumer<Throwable> {

        final ApiCallback callback;

        GetMovieImagesError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * Requests movie/{movieId}; this body is parsed as MovieListResponse, not MovieResponse, so
     * the callback must be typed to match.
     */
    public final void getMovie(CompositeDisposable compositeDisposable, long movieId,
            ApiCallback<MovieListResponse, Throwable> callback) {
        if (compositeDisposable != null) {
            compositeDisposable.add(ApiClient.factory.getService()
                    .getMovie(movieId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetMovieSuccess(callback), new GetMovieError(callback)));
        }
    }

    /**
     * Forwards the MovieListResponse to onSuccess on the main thread.
     */
    final class GetMovieSuccess implements Consumer<MovieListResponse> {

        final ApiCallback callback;

        GetMovieSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(MovieListResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Error forwarding for getMovie.
     */
    final class GetMovieError implements Consumer<Throwable> {

        final ApiCallback callback;

        GetMovieError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }
}
