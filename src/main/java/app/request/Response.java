/*
 * Empty base type that bounds BaseRequest's response parameter T; it carries no data.
 */
package app.request;

public class Response {
}
