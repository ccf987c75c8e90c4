package matchers;

import shared.CharPredicate;

public final class CharClasses {
    // Token characters of a media type parameter: printable ASCII except space and the separators.
    public static final CharPredicate safeChars = c -> c < 128 && c != ' ' && !Character.isISOControl(c) && "()<>@,;:\\\"/[]?=".indexOf(c) < 0;
}
