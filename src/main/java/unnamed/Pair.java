/*
 * Holds two objects with value equality. equals and its copies compare each side with null-safe
 * equals, and hashCode adds first's hash to 31 times second's hash, with a null side counting as
 * zero. Each string form joins the two sides with a comma and a space.
 */
package unnamed;

public class Pair {
    public Object first;
    public Object second;

    public String describe() {
        return this.first + ", " + this.second;
    }

    /**
     * A null side prints as the word null, so a pair of null and 5 gives "null, 5".
     */
    public String toString() {
        return this.first + ", " + this.second;
    }

    /**
     * A subclass instance also passes the instanceof test, so a Pair can equal a subclass object
     * that holds the same values.
     */
    public boolean equals(Object other) {
        if (other != null && other instanceof Pair) {
            Pair pair = (Pair) other;
            if (this.first == null) {
                if (pair.first != null) {
                    return false;
                }
            } else if (!this.first.equals(pair.first)) {
                return false;
            }

            if (this.second == null) {
                if (pair.second != null) {
                    return false;
                }
            } else if (!this.second.equals(pair.second)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches equals, so equal pairs hash alike. The order of the sides matters: hashes 2 and 3
     * give 2 + 31*3 = 95, while swapping them gives 3 + 31*2 = 65.
     */
    public int hashCode() {
        int hash = 0;
        if (this.first != null) {
            hash += this.first.hashCode();
        }

        if (this.second != null) {
            hash += 31 * this.second.hashCode();
        }

        return hash;
    }

    /**
     * Same test as equals.
     */
    public boolean isEqualTo(Object other) {
        if (other != null && other instanceof Pair) {
            Pair pair = (Pair) other;
            if (this.first == null) {
                if (pair.first != null) {
                    return false;
                }
            } else if (!this.first.equals(pair.first)) {
                return false;
            }

            if (this.second == null) {
                if (pair.second != null) {
                    return false;
                }
            } else if (!this.second.equals(pair.second)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public String describeText() {
        return this.first + ", " + this.second;
    }

    public String format() {
        return this.first + ", " + this.second;
    }

    public String summarize() {
        return this.first + ", " + this.second;
    }

    public String render() {
        return this.first + ", " + this.second;
    }

    /**
     * Same computation as hashCode.
     */
    public int computeHash() {
        int hash = 0;
        if (this.first != null) {
            hash += this.first.hashCode();
        }

        if (this.second != null) {
            hash += 31 * this.second.hashCode();
        }

        return hash;
    }

    /**
     * Same test as equals.
     */
    public boolean matches(Object other) {
        if (other != null && other instanceof Pair) {
            Pair pair = (Pair) other;
            if (this.first == null) {
                if (pair.first != null) {
                    return false;
                }
            } else if (!this.first.equals(pair.first)) {
                return false;
            }

            if (this.second == null) {
                if (pair.second != null) {
                    return false;
                }
            } else if (!this.second.equals(pair.second)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores both references as given, and either one may be null.
     */
    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

}
