package dao;

/**
 * DAO of the User table; the table has no queries yet.
 */
public interface UserDao {
}
