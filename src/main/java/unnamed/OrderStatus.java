package unnamed;

/** The status of an order as the server returns it (read by fastjson). */
public class OrderStatus {
}
