package app.scramble;

public final class CharScrambler {

  public final int mode;

  /**
   * Creates a new instance using the given scramble mode
   * @param mode Scrambling mode to use
   */
  public CharScrambler(final int mode) {
    this.mode = mode;
  }

  /**
   * Applies the scrambling algorithm to the provided array and returns the result
   * @param str String used for the scrambling algorithm, used by some of the modes
   * @param array Array with the characters that will be scrambled
   * @return The scrambled array; modes other than 0 and 1 modify and return the given array
   */
  public final char[] transform(final String str, final char[] array) {
    switch (mode) {
      // Copies into a new array, so the caller's array is left unchanged.
      case 0: return new StringBuilder().append(array).reverse().toString().toCharArray();
      case 1:
      {
        final int num = Integer.parseInt(str);
        // Drops the num characters starting at index num: "abcdef" with "2" gives "abef". Needs 2
        // * num <= length, or arraycopy throws.
        final char[] scramble = new char[array.length - num];
        System.arraycopy(array, 0, scramble, 0, num);
        System.arraycopy(array, num * 2, scramble, num, scramble.length - num);
        return scramble;
      }
      case 2:
      {
        final int num = Integer.parseInt(str);
        final char temp = array[0];
        array[0] = array[num % array.length];
        array[num % array.length] = temp;
        return array;
      }
      default: {
        final int num = Integer.parseInt(str);
        // Swaps index 0 with num % length: num 7 on length 5 swaps 0 and 2. An empty array throws
        // ArrayIndexOutOfBoundsException.
        final char temp = array[0];
        array[0] = array[num % array.length];
        array[num % array.length] = temp;
        return array;
      }
    }
  }

}
