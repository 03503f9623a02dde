/*
 * Declares reads, inserts and deletes of Person records: the whole table, by id, or by entity.
 */
package com.zenvotro.moviestv.database;

import java.util.List;

public interface PersonDao {
    List<com.zenvotro.moviestv.model2.Person> getAll();

    List<com.zenvotro.moviestv.model2.Person> getById(long id);

    void deleteById(long id);

    void insert(com.zenvotro.moviestv.model2.Person person);

    void delete(com.zenvotro.moviestv.model2.Person person);
}
