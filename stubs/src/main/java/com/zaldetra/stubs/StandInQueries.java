/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): the part of the platform's
 * qualification language that the project's code writes, which the stand-ins' data pages apply to their rows.
 * A term is 'field id or property' (or ${property}, as the client writes associated fields) op value, op one of
 * = != < > <= >= LIKE (% stands for any characters), value a "quoted string", a number or $NULL$; terms are joined
 * by AND, OR, NOT and parentheses. A number compares numerically with a numeric value, else values compare as
 * text; an empty value is $NULL$. An expression it cannot read is refused with HTTP 400.
 */
package com.zaldetra.stubs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class StandInQueries {

    private static final Pattern TOKEN = Pattern.compile("\\s*('[^']*'|\\$\\{[^}]*}|\"[^\"]*\"|\\$NULL\\$"
            + "|-?\\d+(\\.\\d+)?|!=|<=|>=|[=<>()]|(?i:AND|OR|NOT|LIKE)\\b)");

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private final String expression;

    private final List<String> tokens = new ArrayList<>();

    private int next;

    private StandInQueries(String expression) {
        this.expression = expression;
        Matcher token = TOKEN.matcher(expression);
        int at = 0;
        while (!expression.substring(at).trim().isEmpty()) {
            if (!token.region(at, expression.length()).lookingAt()) {
                throw unreadable();
            }
            tokens.add(token.group(1));
            at = token.end();
        }
    }

    /**
     * Whether a row matches the expression; the row answers the value of a term's field id or property (null when
     * it has none). No expression (null or blank) matches every row.
     */
    static Predicate<Function<String, Object>> parse(String expression) {
        if (expression == null || expression.trim().isEmpty()) {
            return row -> true;
        }
        StandInQueries parser = new StandInQueries(expression);
        Predicate<Function<String, Object>> query = parser.or();
        if (parser.next < parser.tokens.size()) {
            throw parser.unreadable();
        }
        return query;
    }

    private Predicate<Function<String, Object>> or() {
        Predicate<Function<String, Object>> query = and();
        while (take("OR")) {
            query = query.or(and());
        }
        return query;
    }

    private Predicate<Function<String, Object>> and() {
        Predicate<Function<String, Object>> query = not();
        while (take("AND")) {
            query = query.and(not());
        }
        return query;
    }

    private Predicate<Function<String, Object>> not() {
        if (take("NOT")) {
            return not().negate();
        }
        if (take("(")) {
            Predicate<Function<String, Object>> query = or();
            if (!take(")")) {
                throw unreadable();
            }
            return query;
        }
        String term = token();
        String op = token().toUpperCase(Locale.ROOT);
        String value = token();
        if (!(term.startsWith("'") || term.startsWith("${")) || !op.matches("!=|<=|>=|[=<>]|LIKE")
                || !(value.startsWith("\"") || value.equals("$NULL$") || NUMBER.matcher(value).matches())) {
            throw unreadable();
        }
        String name = term.substring(term.startsWith("'") ? 1 : 2, term.length() - 1);
        Object literal = value.startsWith("\"") ? value.substring(1, value.length() - 1)
                : value.equals("$NULL$") ? null : new BigDecimal(value);
        return row -> holds(op, row.apply(name), literal);
    }

    private static boolean holds(String op, Object actual, Object literal) {
        String value = actual == null || actual.toString().isEmpty() ? null : actual.toString();
        if (value == null || literal == null) {
            boolean same = value == null && literal == null;
            return op.equals("=") ? same : op.equals("!=") && !same;
        }
        if (op.equals("LIKE")) {
            return value.matches(Arrays.stream(literal.toString().split("%", -1)).map(Pattern::quote)
                    .collect(Collectors.joining(".*", "(?s)", "")));
        }
        int order = literal instanceof BigDecimal && NUMBER.matcher(value).matches()
                ? new BigDecimal(value).compareTo((BigDecimal) literal) : value.compareTo(literal.toString());
        switch (op) {
        case "=":
            return order == 0;
        case "!=":
            return order != 0;
        case "<":
            return order < 0;
        case ">":
            return order > 0;
        case "<=":
            return order <= 0;
        default:
            return order >= 0;
        }
    }

    private boolean take(String token) {
        if (next < tokens.size() && tokens.get(next).equalsIgnoreCase(token)) {
            next++;
            return true;
        }
        return false;
    }

    private String token() {
        if (next == tokens.size()) {
            throw unreadable();
        }
        return tokens.get(next++);
    }

    private Refusal unreadable() {
        return new Refusal(400, "The query expression cannot be read: " + expression);
    }
}
