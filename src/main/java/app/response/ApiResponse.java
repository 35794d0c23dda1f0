/*
 * Marker interface with two type parameters and no methods to implement.
 */
package app.response;

public interface ApiResponse<BaseResponse, Data> {}
