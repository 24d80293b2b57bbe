#!/bin/sh
# Start command: builds if needed, starts the backend stand-in, runs the app under Robolectric and performs the steps
# (each argument is one step; more steps on standard input, one a line), printing what the app shows after each.
# Steps: open <activity> [key=value | key:class={json} ...] | click <id or text> | hold <id or text> [ms] | type <id> <text> | item <list id> <position>
#        | scroll <list id> <position> | back
#        | js <type> <json> | js <interface>.<method> [text] | jsimage <data url> | upload | link <url> | say <text>
#        | backend <path> [key=value ...]
#        | result ok|cancel [key=value ...] | deny | debug (the older half's debug build: server switch) | wait [seconds]
#        | shot <file.png> | dump      (README.md, "Start command")
cd "$(dirname "$0")" || exit 1
work=app/target/start
mkdir -p "$work"
steps="$PWD/$work/steps.txt"
out="$PWD/$work/out.txt"
: > "$steps"
: > "$out"
for s in "$@"; do printf '%s\n' "$s" >> "$steps"; done
[ -t 0 ] || cat >> "$steps"
set --
# Robolectric's native graphics (for "shot" and uCrop's crop) exist for Linux x86_64 only: there every run has them
if [ "$(uname -m)" = x86_64 ]; then set -- -Drobolectric.graphicsMode=NATIVE; fi
if [ -f "$work/built" ] && [ -f "$work/java-command.txt" ] && [ -z "$(find src stubs pom.xml app/pom.xml app/build_res.py \
        libs/pom.xml -newer "$work/built" ! -path 'stubs/backend/*' 2>/dev/null | head -1)" ]; then
    # nothing changed since the last build: run the runner as Maven last ran it
    while IFS= read -r line; do set -- "$@" "$line"; done < "$work/java-command.txt"
    (cd app && exec java -Dstart.steps="$steps" -Dstart.out="$out" "$@" org.junit.runner.JUnitCore \
        com.talritix.carsharing.start.StartRunner) > "$work/run.log" 2>&1 &
else
    touch "$work/building"
    build() {
        MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}" mvn -B -q $offline test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false \
            -Dstart.steps="$steps" -Dstart.out="$out" "$@" > "$work/run.log" 2>&1
        # a first build may need dependencies that are not in the local repository yet
        if [ -n "$offline" ] && grep -q 'in offline mode' "$work/run.log"; then offline=""; build "$@"; fi
    }
    offline=-o
    build "$@" &
fi
pid=$!
tail -n +1 -f --pid=$pid "$out" 2>/dev/null
wait $pid
# the runner saves its java command once the build has compiled
[ -f "$work/building" ] && [ "$work/java-command.txt" -nt "$work/building" ] && mv "$work/building" "$work/built"
if ! grep -q '^(end of steps)' "$out"; then
    echo "start.sh: the app did not run:" >&2
    report=app/target/surefire-reports/com.talritix.carsharing.start.StartRunner.txt
    if [ -f "$report" ] && [ "$report" -nt "$steps" ]; then grep -v '^\s*at org\.\|^\s*at java\.' "$report" | head -40 >&2
    else grep -E 'ERROR|error:|Exception|Caused by|^\s+at ' "$work/run.log" | head -40 >&2; fi
    exit 1
fi
exit 0
