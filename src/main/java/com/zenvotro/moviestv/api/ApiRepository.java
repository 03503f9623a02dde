package com.zenvotro.moviestv.api;

import a.a.b.a_2;
import a.a.d.d_2;

import b.c.a.e;

import com.zenvotro.moviestv.model.Credits;
import com.zenvotro.moviestv.model.ImagesResponse;
import com.zenvotro.moviestv.model.MovieListResponse;
import com.zenvotro.moviestv.model.MovieResponse;
import com.zenvotro.moviestv.model.PeopleResponse;
import com.zenvotro.moviestv.model.ProfileImagesResponse;

/**
 * Single shared instance. Each method sends one ApiService request and hands the outcome to the
 * caller's ApiCallback through a small success/error pair.
 */
public final class ApiRepository {

    public static final ApiRepository instance;

    static {
        instance = new ApiRepository();
    }

    private ApiRepository() {
    }

    public final void getPerson(a_2 compositeDisposable, long peopleId,
            ApiCallback<Credits, Throwable> callback) {
        // With a null compositeDisposable no request is made and the callback is never called,
        // neither onSuccess nor onError. The same holds for every method in this class.
        if (compositeDisposable != null) {
            // The service is read from ApiClient on every call, so a replacement stored through
            // ApiClient.setService applies to later requests. The first access here also runs
            // ApiClient's static setup.
            compositeDisposable.a(ApiClient.factory.getService()
                    .getPerson(peopleId)
                    .b(a.a.g.a_2.a())
                    .a(a.a.a.b.a_2.a())
                    .a(new GetPersonSuccess(callback), new GetPersonError(callback)));
        }
    }

    /**
     * This is an inner class, not static, so each wrapper holds a reference to the ApiRepository
     * instance. The field is a raw ApiCallback. The response type is held only by getPerson's
     * signature, which accepts ApiCallback<Credits, Throwable>.
     */
    final class GetPersonSuccess<T> implements d_2<Credits> {

        final ApiCallback callback;

        GetPersonSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Credits response) {
            // A null callback still lets the request run, but the result is dropped. Every wrapper
            // below follows this rule.
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    /**
     * Error half of the pair for getPerson. It gets the same callback object as the success half.
     */
    final class GetPersonError<T> implements d_2<Throwable> {

        final ApiCallback callback;

        GetPersonError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable throwable) {
            // A null callback also drops the error, so a failed request can pass unseen.
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    public final void getPersonList(a_2 compositeDisposable, String peopleType, int page,
            ApiCallback<PeopleResponse, Throwable> callback) {
        // e.b runs before the compositeDisposable check, so it sees peopleType even when no
        // request follows.
        e.b(peopleType, "peopleType");
        if (compositeDisposable != null) {
            compositeDisposable.a(ApiClient.factory.getService()
                    .getPersonList(peopleType, page)
                    .b(a.a.g.a_2.a())
                    .a(a.a.a.b.a_2.a())
                    .a(new GetPersonListSuccess(callback), new GetPersonListError(callback)));
        }
    }

    /**
     * Same pattern as GetPersonSuccess. The raw field relies on getPersonList's PeopleResponse
     * signature.
     */
    final class GetPersonListSuccess<T> implements d_2<PeopleResponse> {

        final ApiCallback callback;

        GetPersonListSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(PeopleResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    final class GetPersonListError<T> implements d_2<Throwable> {

        final ApiCallback callback;

        GetPersonListError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    public final void searchPeople(a_2 compositeDisposable, String query,
            ApiCallback<PeopleResponse, Throwable> callback) {
        // The query is passed to e.b before the null check on compositeDisposable. Empty strings
        // are not filtered here.
        e.b(query, "query");
        if (compositeDisposable != null) {
            compositeDisposable.a(ApiClient.factory.getService()
                    .searchPeople(query)
                    .b(a.a.g.a_2.a())
                    .a(a.a.a.b.a_2.a())
                    .a(new SearchPeopleSuccess(callback), new SearchPeopleError(callback)));
        }
    }

    /**
     * Shares the PeopleResponse type with GetPersonListSuccess but is kept as a separate class.
     */
    final class SearchPeopleSuccess<T> implements d_2<PeopleResponse> {

        final ApiCallback callback;

        SearchPeopleSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(PeopleResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    final class SearchPeopleError<T> implements d_2<Throwable> {

        final ApiCallback callback;

        SearchPeopleError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * The long id is not passed through e.b, and zero or negative ids are sent unchanged.
     */
    public final void getPersonImages(a_2 compositeDisposable, long peopleId,
            ApiCallback<ProfileImagesResponse, Throwable> callback) {
        if (compositeDisposable != null) {
            compositeDisposable.a(ApiClient.factory.getService()
                    .getPersonImages(peopleId)
                    .b(a.a.g.a_2.a())
                    .a(a.a.a.b.a_2.a())
                    .a(new GetPersonImagesSuccess(callback), new GetPersonImagesError(callback)));
        }
    }

    final class GetPersonImagesSuccess<T> implements d_2<ProfileImagesResponse> {

        final ApiCallback callback;

        GetPersonImagesSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(ProfileImagesResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    final class GetPersonImagesError<T> implements d_2<Throwable> {

        final ApiCallback callback;

        GetPersonImagesError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    public final void getMovieList(a_2 compositeDisposable, String movieType, int page,
            ApiCallback<MovieResponse, Throwable> callback) {
        // movieType goes through e.b first. Any string reaches the movie/<value> path, including
        // one that would also match getMovie's template.
        e.b(movieType, "movieType");
        if (compositeDisposable != null) {
            compositeDisposable.a(ApiClient.factory.getService()
                    .getMovieList(movieType, page)
                    .b(a.a.g.a_2.a())
                    .a(a.a.a.b.a_2.a())
                    .a(new GetMovieListSuccess(callback), new GetMovieListError(callback)));
        }
    }

    /**
     * Receives MovieResponse, which matches the return type of ApiService.getMovieList.
     */
    final class GetMovieListSuccess<T> implements d_2<MovieResponse> {

        final ApiCallback callback;

        GetMovieListSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(MovieResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    final class GetMovieListError<T> implements d_2<Throwable> {

        final ApiCallback callback;

        GetMovieListError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    public final void searchMovies(a_2 compositeDisposable, String query,
            ApiCallback<MovieResponse, Throwable> callback) {
        // As in searchPeople, e.b runs even when compositeDisposable is null.
        e.b(query, "query");
        if (compositeDisposable != null) {
            compositeDisposable.a(ApiClient.factory.getService()
                    .searchMovies(query)
                    .b(a.a.g.a_2.a())
                    .a(a.a.a.b.a_2.a())
                    .a(new SearchMoviesSuccess(callback), new SearchMoviesError(callback)));
        }
    }

    final class SearchMoviesSuccess<T> implements d_2<MovieResponse> {

        final ApiCallback callback;

        SearchMoviesSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(MovieResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    final class SearchMoviesError<T> implements d_2<Throwable> {

        final ApiCallback callback;

        SearchMoviesError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * Same wiring as getPersonImages, but it gets ImagesResponse rather than
     * ProfileImagesResponse.
     */
    public final void getMovieImages(a_2 compositeDisposable, long movieId,
            ApiCallback<ImagesResponse, Throwable> callback) {
        if (compositeDisposable != null) {
            compositeDisposable.a(ApiClient.factory.getService()
                    .getMovieImages(movieId)
                    .b(a.a.g.a_2.a())
                    .a(a.a.a.b.a_2.a())
                    .a(new GetMovieImagesSuccess(callback), new GetMovieImagesError(callback)));
        }
    }

    final class GetMovieImagesSuccess<T> implements d_2<ImagesResponse> {

        final ApiCallback callback;

        GetMovieImagesSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(ImagesResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    final class GetMovieImagesError<T> implements d_2<Throwable> {

        final ApiCallback callback;

        GetMovieImagesError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }

    /**
     * Its callback must take MovieListResponse, the type ApiService.getMovie declares.
     */
    public final void getMovie(a_2 compositeDisposable, long movieId,
            ApiCallback<MovieListResponse, Throwable> callback) {
        if (compositeDisposable != null) {
            compositeDisposable.a(ApiClient.factory.getService()
                    .getMovie(movieId)
                    .b(a.a.g.a_2.a())
                    .a(a.a.a.b.a_2.a())
                    .a(new GetMovieSuccess(callback), new GetMovieError(callback)));
        }
    }

    /**
     * The raw field accepts any callback, so the MovieListResponse typing depends on getMovie's
     * signature alone.
     */
    final class GetMovieSuccess<T> implements d_2<MovieListResponse> {

        final ApiCallback callback;

        GetMovieSuccess(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(MovieListResponse response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

    final class GetMovieError<T> implements d_2<Throwable> {

        final ApiCallback callback;

        GetMovieError(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(Throwable throwable) {
            if (callback != null) {
                callback.onError(throwable);
            }
        }
    }
}
