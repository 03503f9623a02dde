/*
 * Every endpoint not handled in answer, such as movie credits, videos or movie/latest, answers 404
 * here, where the real API serves them.
 */
package standin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the movie-database web API (https://api.themoviedb.org/3/) that the app reads
 * through ApiService; it runs on this machine (JDK HTTP server) and computes every answer from the
 * made-up movies and people in standin/movies-api-data.json. Point the app at it with the system
 * property moviestv.api.baseUrl (see ApiClient.RetrofitFactory.baseUrl()) set to {@link #baseUrl()}.
 *
 * <p>Paths under /3/ (GET), each needing a non-empty api_key query parameter, else 401:
 * movie/{popular|top_rated|upcoming|now_playing}?page=, movie/{id}, movie/{id}/images,
 * search/movie?query=, person/popular?page=, person/{id}, person/{id}/images,
 * search/person?query=. An unknown id or path answers 404; bodies of errors carry status_code and
 * status_message as the real API's do.
 *
 * <p>Lists come 20 to a page with page, total_pages and total_results; page defaults to 1, a page
 * that is not a number from 1 to 500 answers 400, a page past the end has no results. Orders:
 * popular (movies and people) by popularity, highest first; top_rated by vote_average, highest
 * first; upcoming: released after the data set's "today", soonest first; now_playing: released in
 * the "now_playing_days" days ending with "today", latest first; search: title (movies) or name
 * (people) holds the query, case-insensitive, by popularity, highest first (a blank query finds
 * nothing). Ties go to the lower id.
 *
 * <p>It also stands in for the image host (https://image.tmdb.org/t/p/) that TmdbHelper builds
 * image addresses on; point the app at it with the system property moviestv.image.baseUrl set to
 * {@link #imageBaseUrl()}. GET /t/p/w{width}/{file path as the API gives it} answers, for each
 * poster, backdrop and profile path in the data file, a plain placeholder PNG: one solid colour
 * worked out from the path ({@link #imageColour(String)}), the width asked, and the shape of its
 * kind (posters and profiles 2:3, backdrops 16:9). Any other path answers 404.
 */
public final class MovieApiServer {

    public static final int DEFAULT_PORT = 8089;
    private static final int PAGE_SIZE = 20;

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls()
            .disableHtmlEscaping()
            .create();

    private final HttpServer server;
    private final Data data;
    /** Each image path of the data file, with its height per 1000 of width. */
    private final Map<String, Integer> imageShapes = new HashMap<>();

    private MovieApiServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
        for (Movie m : data.movies) {
            m.posters.forEach(path -> imageShapes.put(path, 1500));
            m.backdrops.forEach(path -> imageShapes.put(path, 563));
        }
        for (Person p : data.people) {
            p.profiles.forEach(path -> imageShapes.put(path, 1500));
        }
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static MovieApiServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on 127.0.0.1 on the given port (0: a free one). */
    public static MovieApiServer start(int port) throws IOException {
        Data data;
        try (InputStream in = MovieApiServer.class.getResourceAsStream("movies-api-data.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final MovieApiServer apiServer = new MovieApiServer(server, data);
        server.createContext("/3/", exchange -> apiServer.handle(exchange));
        server.createContext("/t/p/", exchange -> apiServer.handleImage(exchange));
        server.start();
        return apiServer;
    }

    /** The base address for Retrofit, e.g. http://127.0.0.1:8089/3/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/3/";
    }

    /** The base address of images, e.g. http://127.0.0.1:8089/t/p/ */
    public String imageBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/t/p/";
    }

    /** The colour (opaque ARGB) of the placeholder picture served for an image path. */
    public static int imageColour(String path) {
        int mixed = path.hashCode() * 0x9E3779B1;
        mixed = (mixed ^ (mixed >>> 15)) * 0x85EBCA6B;
        mixed ^= mixed >>> 13;
        return Color.HSBtoRGB((mixed >>> 20) / 4096f, 0.4f + (mixed & 0xff) / 850f, 0.7f + (mixed >>> 8 & 0xff) / 1275f);
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts the server on args[0] or port 8089 and prints its base addresses. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        MovieApiServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.println(server.imageBaseUrl());
    }

    /** /t/p/w{width}/{path}: the path's placeholder picture, that wide. */
    private void handleImage(HttpExchange exchange) throws IOException {
        String[] sizeAndPath = exchange.getRequestURI().getPath().substring("/t/p/".length()).split("/", 2);
        String path = sizeAndPath.length < 2 ? "" : sizeAndPath[1].startsWith("/") ? sizeAndPath[1] : "/" + sizeAndPath[1];
        Integer shape = imageShapes.get(path);
        // Any width from w1 to w9999 is served here. The real image host only serves its fixed
        // size names and also accepts "original", which gives 404 here.
        if (shape == null || !sizeAndPath[0].matches("w[1-9][0-9]{0,3}")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int width = Integer.parseInt(sizeAndPath[0].substring(1));
        // The real host sends the stored picture itself. Here the reply is always a freshly drawn
        // solid-colour PNG, whatever extension the path has.
        BufferedImage picture = new BufferedImage(width, Math.max(1, width * shape / 1000), BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) picture.getRaster().getDataBuffer()).getData(), imageColour(path));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String apiKey = query.get("api_key");
            // Only the api_key query parameter is read here. The real API also accepts a bearer
            // token in the Authorization header, and it honours parameters such as language and
            // region, which this server ignores.
            if (apiKey == null || apiKey.isEmpty()) {
                reply = error(401, 7, "Invalid API key: You must be granted a valid key.");
            } else {
                String path = exchange.getRequestURI().getPath().substring("/3/".length());
                reply = answer(path.split("/"), query);
            }
        } catch (RuntimeException e) {
            reply = error(500, 11, "Internal error: " + e);
        }
        byte[] body = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply answer(String[] path, Map<String, String> query) {
        String first = path[0];
        String second = path.length > 1 ? path[1] : "";
        boolean isId = second.matches("[0-9]{1,18}");
        if (first.equals("movie") && path.length == 2 && !isId) {
            final LocalDate today = LocalDate.parse(data.today);
            final LocalDate nowPlayingFrom = today.minusDays(data.nowPlayingDays - 1);
            Comparator<Movie> byPopularity = Comparator.comparingDouble((Movie m) -> m.popularity);
            switch (second) {
                case "popular":
                    return moviePage(query, m -> true, byPopularity.reversed());
                case "top_rated":
                    return moviePage(query, m -> true,
                            Comparator.comparingDouble((Movie m) -> m.voteAverage).reversed());
                case "upcoming":
                    return moviePage(query, m -> LocalDate.parse(m.releaseDate).isAfter(today),
                            Comparator.comparing((Movie m) -> m.releaseDate));
                case "now_playing":
                    return moviePage(query, m -> {
                        LocalDate released = LocalDate.parse(m.releaseDate);
                        return !released.isBefore(nowPlayingFrom) && !released.isAfter(today);
                    }, Comparator.comparing((Movie m) -> m.releaseDate).reversed());
                default:
                    return notFound();
            }
        }
        if (first.equals("search") && path.length == 2
                && (second.equals("movie") || second.equals("person"))) {
            String text = query.get("query");
            final String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
            if (second.equals("movie")) {
                return moviePage(query, m -> !needle.isEmpty()
                                && m.title.toLowerCase(Locale.ROOT).contains(needle),
                        Comparator.comparingDouble((Movie m) -> m.popularity).reversed());
            }
            return personPage(query, p -> !needle.isEmpty()
                    && p.name.toLowerCase(Locale.ROOT).contains(needle));
        }
        if (first.equals("person") && path.length == 2 && second.equals("popular")) {
            return personPage(query, p -> true);
        }
        boolean images = path.length == 3 && path[2].equals("images");
        if (!isId || !(path.length == 2 || images)) {
            return notFound();
        }
        long id = Long.parseLong(second);
        if (first.equals("movie")) {
            for (Movie m : data.movies) {
                if (m.id == id) {
                    return new Reply(200, images ? movieImages(m) : movieDetail(m));
                }
            }
        } else if (first.equals("person")) {
            for (Person p : data.people) {
                if (p.id == id) {
                    return new Reply(200, images ? personImages(p) : personDetail(p));
                }
            }
        }
        return notFound();
    }

    private Reply moviePage(Map<String, String> query, Predicate<Movie> filter,
            Comparator<Movie> order) {
        List<Movie> movies = new ArrayList<>();
        for (Movie m : data.movies) {
            if (filter.test(m)) {
                movies.add(m);
            }
        }
        movies.sort(order.thenComparingLong(m -> m.id));
        List<Object> items = new ArrayList<>();
        for (Movie m : movies) {
            items.add(movieItem(m));
        }
        return page(query, items);
    }

    private Reply personPage(Map<String, String> query, Predicate<Person> filter) {
        List<Person> people = new ArrayList<>();
        for (Person p : data.people) {
            if (filter.test(p)) {
                people.add(p);
            }
        }
        people.sort(Comparator.comparingDouble((Person p) -> p.popularity).reversed()
                .thenComparingLong(p -> p.id));
        List<Object> items = new ArrayList<>();
        for (Person p : people) {
            items.add(personItem(p));
        }
        return page(query, items);
    }

    /** One page of 20 of the given ordered items, as the real API pages its lists. */
    private static Reply page(Map<String, String> query, List<Object> items) {
        String pageText = query.get("page");
        int page = pageText == null ? 1 : pageText.matches("[0-9]{1,3}") ? Integer.parseInt(pageText) : 0;
        if (page < 1 || page > 500) {
            return error(400, 22,
                    "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
        }
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        int to = Math.min(from + PAGE_SIZE, items.size());
        // The real now_playing and upcoming answers also carry a "dates" object with minimum and
        // maximum, which no page here has.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("page", page);
        body.put("results", new ArrayList<>(items.subList(from, to)));
        body.put("total_pages", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        body.put("total_results", items.size());
        return new Reply(200, body);
    }

    /**
     * List items here lack fields the real API sends with each movie, such as video.
     */
    private static Map<String, Object> movieItem(Movie m) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("adult", m.adult);
        item.put("backdrop_path", firstOf(m.backdrops));
        item.put("genre_ids", m.genreIds);
        item.put("id", m.id);
        item.put("original_language", m.originalLanguage);
        item.put("original_title", m.originalTitle);
        item.put("overview", m.overview);
        item.put("popularity", m.popularity);
        item.put("poster_path", firstOf(m.posters));
        item.put("release_date", m.releaseDate);
        item.put("title", m.title);
        item.put("vote_average", m.voteAverage);
        item.put("vote_count", m.voteCount);
        return item;
    }

    /**
     * Real movie details also carry fields such as tagline, status, revenue, homepage and
     * production companies, which are absent here.
     */
    private Map<String, Object> movieDetail(Movie m) {
        List<Object> genres = new ArrayList<>();
        for (Genre g : data.genres) {
            if (m.genreIds.contains(g.id)) {
                Map<String, Object> genre = new LinkedHashMap<>();
                genre.put("id", g.id);
                genre.put("name", g.name);
                genres.add(genre);
            }
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("adult", m.adult);
        detail.put("backdrop_path", firstOf(m.backdrops));
        detail.put("budget", m.budget);
        detail.put("genres", genres);
        detail.put("id", m.id);
        detail.put("original_language", m.originalLanguage);
        detail.put("original_title", m.originalTitle);
        detail.put("overview", m.overview);
        detail.put("popularity", m.popularity);
        detail.put("poster_path", firstOf(m.posters));
        detail.put("release_date", m.releaseDate);
        detail.put("runtime", m.runtime);
        detail.put("title", m.title);
        detail.put("vote_average", m.voteAverage);
        detail.put("vote_count", m.voteCount);
        return detail;
    }

    private static Map<String, Object> movieImages(Movie m) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", m.id);
        // Every image is listed with the same fixed size for its kind. The real API gives each
        // file's own width and height, and also language and vote fields for each image.
        body.put("backdrops", images(m.backdrops, 1920, 1080));
        body.put("posters", images(m.posters, 2000, 3000));
        return body;
    }

    /**
     * Real person list items also carry known_for, which is absent here.
     */
    private static Map<String, Object> personItem(Person p) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("adult", p.adult);
        item.put("gender", p.gender);
        item.put("id", p.id);
        item.put("known_for_department", p.knownForDepartment);
        item.put("name", p.name);
        item.put("popularity", p.popularity);
        item.put("profile_path", firstOf(p.profiles));
        return item;
    }

    /**
     * Real person details also carry homepage and imdb_id, which are absent here.
     */
    private static Map<String, Object> personDetail(Person p) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("adult", p.adult);
        detail.put("also_known_as", p.alsoKnownAs);
        detail.put("biography", p.biography);
        detail.put("birthday", p.birthday);
        detail.put("deathday", p.deathday);
        detail.put("gender", p.gender);
        detail.put("id", p.id);
        detail.put("known_for_department", p.knownForDepartment);
        detail.put("name", p.name);
        detail.put("place_of_birth", p.placeOfBirth);
        detail.put("popularity", p.popularity);
        detail.put("profile_path", firstOf(p.profiles));
        return detail;
    }

    private static Map<String, Object> personImages(Person p) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", p.id);
        body.put("profiles", images(p.profiles, 1000, 1500));
        return body;
    }

    private static List<Object> images(List<String> paths, int width, int height) {
        List<Object> images = new ArrayList<>();
        for (String path : paths) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("aspect_ratio", Math.round(1000.0 * width / height) / 1000.0);
            image.put("file_path", path);
            image.put("height", height);
            image.put("width", width);
            images.add(image);
        }
        return images;
    }

    private static String firstOf(List<String> paths) {
        return paths.isEmpty() ? null : paths.get(0);
    }

    private static Reply notFound() {
        return error(404, 34, "The resource you requested could not be found.");
    }

    private static Reply error(int status, int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", false);
        body.put("status_code", code);
        body.put("status_message", message);
        return new Reply(status, body);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.putIfAbsent(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }

    private static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** The data file; its keys are these field names in snake case. */
    private static final class Data {
        String today;
        int nowPlayingDays;
        List<Genre> genres;
        List<Movie> movies;
        List<Person> people;
    }

    private static final class Genre {
        long id;
        String name;
    }

    private static final class Movie {
        long id;
        String title;
        String originalTitle;
        String originalLanguage;
        String overview;
        String releaseDate;
        int runtime;
        long budget;
        double voteAverage;
        int voteCount;
        double popularity;
        boolean adult;
        List<Long> genreIds;
        List<String> posters;
        List<String> backdrops;
    }

    private static final class Person {
        long id;
        String name;
        List<String> alsoKnownAs;
        String biography;
        String birthday;
        String deathday;
        int gender;
        String placeOfBirth;
        double popularity;
        boolean adult;
        String knownForDepartment;
        List<String> profiles;
    }
}
