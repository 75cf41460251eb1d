#!/bin/bash
# Builds the stand-ins for the call part's native helpers (libmedia-preprocess.so and
# libapm-agora-media-observer.so, see the .c files) with the machine's gcc into $1
# (default target/native). Tests then run with -Djava.library.path=<that dir>.
set -e
out=${1:-target/native}
here=$(cd "$(dirname "$0")" && pwd)
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p "$out"
for lib in media-preprocess apm-agora-media-observer; do
  gcc -O2 -shared -fPIC -I"$jh/include" -I"$jh/include/linux" -o "$out/lib$lib.so" "$here/$lib.c"
done
