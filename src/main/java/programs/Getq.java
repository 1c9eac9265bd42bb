package programs;

/** The literal pool that all groups generated for Getq share. */
public class Getq {
	/**
	 * An empty pool, so it holds no literal bytes.
	 */
	public static final byte[] LITERALS = new byte[0];
}
