#!/bin/sh
# Start command: builds if needed, starts the backend stand-in, runs the app under Robolectric and performs the steps
# (each argument is one step; more steps on standard input, one a line), printing what the app shows after each.
# Steps: open <activity> [key=value ...] | click <id or text> | type <id> <text> | item <list id> <position> | back
#        | js <type> <json> | jsimage <data url> | result ok|cancel [key=value ...] | deny | wait [seconds]
#        | shot <file.png> | dump      (README.md, "Start command")
cd "$(dirname "$0")" || exit 1
work=app/target/start
mkdir -p "$work"
steps="$work/steps.txt"
out="$work/out.txt"
: > "$steps"
: > "$out"
for s in "$@"; do printf '%s\n' "$s" >> "$steps"; done
[ -t 0 ] || cat >> "$steps"
props=""
# Robolectric's native graphics (for "shot") exist for Linux x86_64 only
if grep -q '^shot' "$steps" && [ "$(uname -m)" = x86_64 ]; then props="-Drobolectric.graphicsMode=NATIVE"; fi
run() {
    MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}" mvn -B -q $1 test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false \
        -Dstart.steps="$PWD/$steps" -Dstart.out="$PWD/$out" $props > "$work/mvn.log" 2>&1 &
    pid=$!
    tail -n +1 -f --pid=$pid "$out" 2>/dev/null || true
    wait $pid
}
run -o
status=$?
if [ ! -s "$out" ] && grep -q 'offline' "$work/mvn.log"; then run ""; status=$?; fi
if ! grep -q '^(end of steps)' "$out"; then
    echo "start.sh: the app did not run; Maven said:" >&2
    report=app/target/surefire-reports/com.talritix.carsharing.start.StartRunner.txt
    if [ -f "$report" ] && grep -q 'StartRunner' "$work/mvn.log"; then grep -v '^\s*at org\.\|^\s*at java\.' "$report" | head -40 >&2
    else grep -E 'ERROR|error:|Exception|Caused by' "$work/mvn.log" | head -40 >&2; fi
    exit 1
fi
exit 0
